@file:JvmName("ViewHelpers")

package com.bumptech.glide

import android.content.Context
import android.view.View

// The helpers of c and d_2 as the Kotlin screens import them.
fun d(context: Context) = c.d(context)

fun h(context: Context) = d_2.h(context)

// The same helpers called on the view itself, as some screens call them.
@JvmName("visible")
fun View.H() = c.H(this)

@JvmName("gone")
fun View.o() = c.o(this)

@JvmName("invisible")
fun View.p() = c.p(this)

@JvmName("onClick")
fun View.A(listener: View.OnClickListener) = c.A(this, listener)
