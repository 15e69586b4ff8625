package com.valravel.motority.app.core.listener

/**
 * App-wide holder registered in appModule; nothing reads it yet.
 */
class ListenerState
