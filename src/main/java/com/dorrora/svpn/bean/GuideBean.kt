package com.dorrora.svpn.bean

/**
 * All fields are mutable vars, so equality and hashCode track current values.
 */
data class GuideBean(
    var homeTip: Boolean = false,//home界面提示
    var fixedService: Int = 0,// 提示借鉴 vpn的次数
    var networkTest: Int = 0,// 展示次数
    var getLocation: Int = 0,// 调取次数
    var safeDate: String = "", //安全检测权限日期
    var safeCount: Int = 0, //安全检测权限次数
)
