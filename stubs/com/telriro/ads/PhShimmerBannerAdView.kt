// Stand-in for the SDK's banner view (com.telriro.ads.PhShimmerBannerAdView): an empty frame layouts can hold.
package com.telriro.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
