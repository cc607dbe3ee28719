package com.torveria.duapp.libs.network.request

import app.safety.SafetyCheckable

/**
 * Safety check of requests made without an owner (no activity or fragment to outlive): their
 * results are always delivered.
 */
val handler: SafetyCheckable = SafetyCheckable { true }
