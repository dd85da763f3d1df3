package androidx.lifecycle

import ads.applyServerLists
import android.os.Bundle
import com.dorrora.svpn.bean.ServiceData

/**
 * The app's one-argument lambdas, one instance per use: U/V fill LoadActivity's bundle with type
 * 0/1; R, S, T, W, X, Y, Z and b0 are the params blocks of the page events (the tree holds no
 * params for them, so they add none); M, N, O, P and Q are handed to the remote-config and
 * backend calls (N applies the server-list answer).
 */
class s0_2 private constructor(private val id: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (id) {
            U_ID -> (arg as Bundle).putInt("type", 0)
            V_ID -> (arg as Bundle).putInt("type", 1)
            // The server-list answer; a failure (O) keeps the list already applied.
            N_ID -> applyServerLists(arg as ServiceData?)
            else -> {}
        }
    }

    companion object {
        private const val U_ID = 1
        private const val V_ID = 2
        private const val N_ID = 3

        @JvmField val M = s0_2(0)
        @JvmField val N = s0_2(N_ID)
        @JvmField val O = s0_2(0)
        @JvmField val P = s0_2(0)
        @JvmField val Q = s0_2(0)
        @JvmField val R = s0_2(0)
        @JvmField val S = s0_2(0)
        @JvmField val T = s0_2(0)
        @JvmField val U = s0_2(U_ID)
        @JvmField val V = s0_2(V_ID)
        @JvmField val W = s0_2(0)
        @JvmField val X = s0_2(0)
        @JvmField val Y = s0_2(0)
        @JvmField val Z = s0_2(0)
        @JvmField val b0 = s0_2(0)
    }
}
