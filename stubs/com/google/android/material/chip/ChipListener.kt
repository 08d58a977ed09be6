// Stand-in for Chip's obfuscated field t: its private onCheckedChangeListener (the listener the
// app set), to which Chip's own checked-change lambda passes each change; read by reflection.
package com.google.android.material.chip

import android.widget.CompoundButton

val Chip.t: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener").let {
        it.isAccessible = true
        it.get(this) as CompoundButton.OnCheckedChangeListener?
    }
