package com.norvanex.adsprovider.ui

import compat.IntentExtras

import adunit.AdUnitType
import adunit.AdsSession

import adloading.AdLoadingBlock

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import ga.D_2

import base.ActivityHandle

@AndroidEntryPoint
class AdLoadingActivity : ActivityHandle() {

    init {
        // Runs at construction, before onCreate.
        AdsSession.instance.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492892)

        // Any failure reading the extra yields null instead of a crash.
        val adUnit = runCatching {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                IntentExtras.getAdUnit(intent)
            } else {
                intent.getSerializableExtra("adUnit") as? AdUnitType
            }
        }.getOrNull() as AdUnitType?

        D_2.y(lifecycleScope, null, null, AdLoadingBlock(this, null), 3)
    }

    /**
     * Empty on purpose: back presses are ignored on this screen.
     */
    override fun onBackPressed() {
    }
}
