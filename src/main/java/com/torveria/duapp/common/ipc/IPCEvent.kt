package com.torveria.duapp.common.ipc

import android.os.Parcelable

/**
 * An event that may be sent to the app's other processes, so it must be Parcelable.
 */
interface IPCEvent : Parcelable
