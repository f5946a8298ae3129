@file:JvmName("ViewHelpers")

package com.bumptech.glide

import android.content.Context
import android.view.View

// The helpers of AppUtils and DeviceUtils as the Kotlin screens import them.
fun canPostNotifications(context: Context) = AppUtils.canPostNotifications(context)

fun isNetworkConnected(context: Context) = DeviceUtils.isNetworkConnected(context)

// The same helpers called on the view itself, as some screens call them.
fun View.visible() = AppUtils.visible(this)

fun View.gone() = AppUtils.gone(this)

fun View.invisible() = AppUtils.invisible(this)

fun View.onClick(listener: View.OnClickListener) = AppUtils.onClick(this, listener)
