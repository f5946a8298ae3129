package com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus

/** Asks the intro to move to the page after position. */
class NextIntroEvent(val position: Int)
