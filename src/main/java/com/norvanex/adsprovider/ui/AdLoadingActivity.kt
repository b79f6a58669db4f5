package com.norvanex.adsprovider.ui

import androidx.core.content.IntentCompat

import app.ads.config.AdType as AdUnitType
import com.norvanex.adsprovider.AdsSession

import com.norvanex.adsprovider.AdLoadingBlock

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import androidx.fragment.app.FragmentActivity as ActivityHandle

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
                IntentCompat.getSerializableExtra(intent, "adUnit", AdUnitType::class.java)
            } else {
                intent.getSerializableExtra("adUnit") as? AdUnitType
            }
        }.getOrNull() as AdUnitType?

        lifecycleScope.launch(block = AdLoadingBlock(this, adUnit))
    }

    /**
     * Empty on purpose: back presses are ignored on this screen.
     */
    override fun onBackPressed() {
    }
}
