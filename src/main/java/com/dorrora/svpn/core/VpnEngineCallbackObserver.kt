/*
 * Removes the given listener from the controller's callbacks when the observed lifecycle reaches
 * ON_DESTROY and ignores every other event; it acts only once it has been added as an observer to
 * a lifecycle.
 */
package com.dorrora.svpn.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ads.VpnCallback
import ads.VpnController

class VpnEngineCallbackObserver(
    private val controller: VpnController,
    private val listener: VpnCallback
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            controller.callbacks.remove(listener)
        }
    }
}
