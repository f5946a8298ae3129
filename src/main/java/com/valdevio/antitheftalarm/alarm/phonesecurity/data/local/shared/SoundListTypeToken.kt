/*
 * Gives Gson the full generic type List<SoundItem>? for reading a JSON sound list.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.data.local.shared

import com.google.gson.reflect.TypeToken
import model.SoundItem

class SoundListTypeToken : TypeToken<List<SoundItem>?>()
