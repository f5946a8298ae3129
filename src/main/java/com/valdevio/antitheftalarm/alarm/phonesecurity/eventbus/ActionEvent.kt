package com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus

/** A named action posted on the default EventBus; "actionNext" moves the intro on. */
class ActionEvent(val action: String)
