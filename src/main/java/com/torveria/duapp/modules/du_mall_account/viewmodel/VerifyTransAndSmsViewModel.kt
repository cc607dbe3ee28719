package com.torveria.duapp.modules.du_mall_account.viewmodel

import androidx.lifecycle.ViewModel

/** The view model VerifyTransAndSmsActivity creates; the page keeps its state itself and calls no members. */
class VerifyTransAndSmsViewModel : ViewModel()
