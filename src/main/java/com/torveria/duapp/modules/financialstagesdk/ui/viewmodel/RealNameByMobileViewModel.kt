/*
 * Drives verifying a user's real name by mobile number. The entrance scene and identity data are
 * restored from saved state, and the phone number is fetched as soon as the view model is built.
 * sendCode and realNameVerify pass the same identity data to the server. A reply that has buttons
 * goes to errorDialogEvent. Otherwise sendCode starts a 60-second countdown exposed through
 * codeState, and realNameVerify emits successEvent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.applystatus.RealNameAuthFacade
import com.torveria.duapp.common.base.BaseViewModel
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.modules.financialstagesdk.model.Cert3InfoModel
import com.torveria.duapp.modules.financialstagesdk.model.MobileVerifyResult
import com.torveria.duapp.modules.financialstagesdk.model.RealNameMobileModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.restoreSavedValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RealNameByMobileViewModel(stateHandle: SavedStateHandle) : BaseViewModel(),
    ToastCapable {

    /**
     * Defaults to 30001 when the "source" key holds no value. It is sent to the server as a string
     * in both send and verify.
     */
    val entranceScene = restoreSavedValue(
        "source", Int::class.javaObjectType, stateHandle
    ) ?: 30001
    /**
     * May be null. In that case the certificate number and name are sent as empty strings.
     */
    private val cert3InfoModel = restoreSavedValue(
        "Cert3InfoModel", Cert3InfoModel::class.java, stateHandle
    )

    private val _model = MutableLiveData<RealNameMobileModel>()
    val model: LiveData<RealNameMobileModel> = _model

    /**
     * Idle means no countdown is running. CountDown carries the label to display, such as "42s".
     */
    sealed class State {
        object Idle : State()
        data class CountDown(val remainingTime: String) : State()
    }

    private val _codeState = MutableStateFlow<State>(State.Idle)
    val codeState: StateFlow<State> = _codeState

    private val _errorDialogEvent = BusLiveData<MobileVerifyResult>()
    val errorDialogEvent: BusLiveData<MobileVerifyResult> = _errorDialogEvent

    private val _successEvent = BusLiveData<MobileVerifyResult>()
    val successEvent: LiveData<MobileVerifyResult> = _successEvent

    /**
     * Runs 60000 ms in total and ticks every 1000 ms. Integer division truncates the label, so
     * 59987 ms left shows as "59s".
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val timeLeft = millisUntilFinished / 1000
            _codeState.value = State.CountDown("${timeLeft}s")
        }

        // Puts the state back to Idle when the full minute has passed.
        override fun onFinish() {
            _codeState.value = State.Idle
        }
    }

    /**
     * Property initializers above run before this block, so entranceScene is already set when
     * getMobile uses it.
     */
    init {
        getMobile()
    }

    private fun getMobile() {
        RealNameAuthFacade.getRealNameMobile(entranceScene, object :
            ToastErrorCallback<RealNameMobileModel?>() {
            override fun onSuccess(data: RealNameMobileModel?) {
                _model.value = data
            }
        })
    }

    private fun startCountDown() {
        countDownTimer.start()
    }

    /**
     * Cancelling here stops the timer from writing to the state after the view model is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
    }

    fun realNameVerify(mobile: String, verifyCode: String) {
        RealNameAuthFacade.realNameVerify(
            cert3InfoModel?.certNo ?: "",
            mobile,
            cert3InfoModel?.certName ?: "",
            entranceScene.toString(),
            verifyCode,
            object : ToastErrorCallback<MobileVerifyResult?>(this) {
                override fun onSuccess(data: MobileVerifyResult?) {
                    super.onSuccess(data)
                    // This is true only when the buttons list is non-null and non-empty. A null
                    // reply or a reply without buttons takes the other branch.
                    if (!(data?.buttons ?: emptyList()).isNullOrEmpty()) {
                        _errorDialogEvent.value = data
                    } else {
                        // The success event can therefore carry a null result when the reply
                        // itself was null.
                        _successEvent.value = data
                    }
                }
            })
    }

    fun sendCode(mobile: String) {
        RealNameAuthFacade.realNameSendCode(cert3InfoModel?.certNo ?: "",
            mobile,
            cert3InfoModel?.certName ?: "",
            entranceScene.toString(),
            object :
                ToastErrorCallback<MobileVerifyResult?>(this@RealNameByMobileViewModel) {
                override fun onSuccess(data: MobileVerifyResult?) {
                    // The parent callback runs first, before the reply is routed to the dialog or
                    // the countdown.
                    super.onSuccess(data)
                    if (!(data?.buttons ?: emptyList()).isNullOrEmpty()) {
                        _errorDialogEvent.value = data
                    } else {
                        // The countdown starts only when the reply has no buttons. The toast then
                        // shows the reply's content, or an empty string if the reply is null.
                        startCountDown()
                        ToastUtils.showToast(data?.content ?: "")
                    }
                }
            })
    }
}
