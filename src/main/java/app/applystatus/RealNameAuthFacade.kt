/*
 * Groups the real-name verification and withdrawal-password server calls in a stateless singleton
 * built on ApiFacade. Most methods turn their arguments into parameters, either through
 * ParamsBuilder with JsonParamsBody or through pairsToParams. They call the matching
 * RealNameAuthApi method from getDewuJavaApi and hand it, with a ToastErrorCallback, to doRequest,
 * so results reach the caller only through that callback. The two temp-certificate methods instead
 * return a MutableLiveData at once. A private callback class fills it when the response arrives.
 */
package app.applystatus

import androidx.lifecycle.MutableLiveData
import api.model.JsonParamsBody
import api.model.SimpleErrorMsg
import app.crypto.Md5Util
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.http.api.RealNameAuthApi
import com.torveria.duapp.modules.financialstagesdk.model.CheckCertificateIdExistModel
import com.torveria.duapp.modules.financialstagesdk.model.MobileVerifyResult
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.financialstagesdk.model.RealNameAccountAgreementModel
import com.torveria.duapp.modules.financialstagesdk.model.VerifyPwdResModel
import com.torveria.duapp.modules.financialstagesdk.model.RealNameChannel
import com.torveria.duapp.modules.financialstagesdk.model.RealNameMobileModel
import com.torveria.duapp.modules.financialstagesdk.model.SmsResult
import com.torveria.duapp.modules.financialstagesdk.model.TempCertInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.account.VerPolicyModel

object RealNameAuthFacade : ApiFacade() {
    /**
     * 用户协议记录日志
     */
    fun addProtocolLog(callback: ToastErrorCallback<String?>) {
        // protocolType is fixed at 3 here and in queryProtocolByType, so both calls refer to the
        // same protocol type and must be changed together.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .addProtocolLog(pairsToParams("protocolType" to 3)),
            callback
        )
    }

    /**
     * 修改提现密码
     */
    fun changeWithdrawPassword(
        oldPassword: String?,
        password: String?,
        passwordAgain: String?,
        type: Int,
        verifyNo: String?,
        callback: ToastErrorCallback<PaySendModel?>
    ) {
        // A null or empty oldPassword is passed through unchanged, so the request carries null or
        // "" rather than a hash, and any other value is hashed with Md5Util.md5. password and
        // passwordAgain are always hashed, with a null becoming the hash of "". For example,
        // password = null and passwordAgain = "" send equal values. The appended "" only makes the
        // operand a String. verifyNo is placed before type, the reverse of this method's parameter
        // order, to match RealNameAuthApi's positional parameters.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .changeWithdrawPassword(
                    if (oldPassword.isNullOrEmpty()) {
                        oldPassword
                    } else {
                        Md5Util.md5(oldPassword + "")
                    },
                    Md5Util.md5((password ?: "") + ""),
                    Md5Util.md5((passwordAgain ?: "") + ""),
                    verifyNo,
                    type
                ),
            callback
        )
    }

    /**
     * 判断身份证是否已存在
     * @param sceneCode 场景代码
     */
    fun checkCertificateIdExists(
        certificateId: String,
        sceneCode: String? = "",
        callback: ToastErrorCallback<CheckCertificateIdExistModel?>
    ) {
        // sceneCode defaults to "" but may be null, and it goes into the map as given next to
        // certificateId.
        val params = ParamsBuilder
            .newParams()
            .addParams(
                mapOf(
                    "certificateId" to certificateId,
                    "sceneCode" to sceneCode
                )
            )

        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .checkCertificateIdExists(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 查询实名认证状态
     */
    fun getCertifyStatus(callback: ToastErrorCallback<Boolean?>) {
        // JsonParamsBody.create() is used without a parameter map, and the answer is read as a
        // nullable Boolean.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java).getCertifyStatus(JsonParamsBody.create()),
            callback
        )
    }

    /**
     * 查询当前需要走的实名认证通道
     * 仅在 sourceName 不为空时才附带 sourceName 及其余不为空的参数
     */
    fun getRealNameChannel(
        userTrueName: String? = null,
        userIdCardNo: String? = null,
        sourceName: String? = null,
        wbCloudSceneType: String? = null,
        callback: ToastErrorCallback<RealNameChannel?>
    ) {
        // A fresh builder is made for each call. When sourceName fails isNotEmpty the body carries
        // none of the four values, even if the others are set. For example, sourceName = "x",
        // userIdCardNo = null and userTrueName = "A" send only sourceName and userTrueName.
        val params = ParamsBuilder.newParams()
        if (sourceName.isNotEmpty()) {
            params.addParams("sourceName", sourceName)
            if (userIdCardNo.isNotEmpty()) {
                params.addParams("userIdCardNo", userIdCardNo)
            }
            if (userTrueName.isNotEmpty()) {
                params.addParams("userTrueName", userTrueName)
            }
            if (wbCloudSceneType.isNotEmpty()) {
                params.addParams("wbCloudSceneType", wbCloudSceneType)
            }
        }
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .getRealNameChannel(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 查询当前账户的预留手机号
     * @param sceneCode 场景代码
     */
    fun getRealNameMobile(sceneCode: Int, callback: ToastErrorCallback<RealNameMobileModel?>) {
        // sceneCode is an Int here, while the other calls in this object take it as a String.
        val params = ParamsBuilder
            .newParams()
            .addParams(mapOf("sceneCode" to sceneCode))

        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .getRealNameMobile(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 获取临时身份信息
     */
    fun getTempCertifyInfo(): MutableLiveData<TempCertInfoModel?> {
        // The LiveData is returned before the request completes. Observers see a value only once
        // TempCertifyInfoQueryCallback sets it.
        val data = MutableLiveData<TempCertInfoModel?>()
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .getTempCertifyInfo(pairsToParams()),
            TempCertifyInfoQueryCallback(data)
        )
        return data
    }

    /**
     * 获取实名认证验证方式列表
     */
    fun getVerificationPolicy(
        typeId: Int,
        idCardName: String,
        extra: String,
        callback: ToastErrorCallback<List<VerPolicyModel?>?>
    ) {
        // The cast lets a callback declared for nullable elements stand in for one expecting
        // List<VerPolicyModel>. Generics are erased at runtime, so the cast never fails and
        // doRequest receives the same callback object.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .getVerificationPolicy(
                    pairsToParams(
                        "typeId" to typeId,
                        "idCardName" to idCardName,
                        "" to extra
                    )
                ),
            @Suppress("UNCHECKED_CAST") (callback as NetCallback2<List<VerPolicyModel>>)
        )
    }

    /**
     * 获取实名认证验证方式列表
     */
    fun getVerifyPolicy(
        typeId: Int,
        callback: ToastErrorCallback<List<VerPolicyModel?>?>
    ) {
        // Only typeId is sent, and the callback goes through the same unchecked cast as in
        // getVerificationPolicy.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .getVerifyPolicy(
                    pairsToParams(
                        "typeId" to typeId
                    )
                ),
            @Suppress("UNCHECKED_CAST") (callback as NetCallback2<List<VerPolicyModel>>)
        )
    }

    /**
     * 按类型查询协议
     */
    fun queryProtocolByType(callback: ToastErrorCallback<List<RealNameAccountAgreementModel?>?>) {
        // The unchecked cast works as above: element nullability is not checked at runtime.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .queryProtocolByType(
                    pairsToParams("protocolType" to 3)
                ),
            @Suppress("UNCHECKED_CAST") (callback as NetCallback2<List<RealNameAccountAgreementModel>>)
        )
    }

    /**
     * 实名认证---发送验证码
     * @param certificateId   身份证号
     * @param mobile     手机号
     * @param certificateName 姓名
     * @param sceneCode 场景代码
     */
    fun realNameSendCode(
        certificateId: String,
        mobile: String,
        certificateName: String,
        sceneCode: String,
        callback: ToastErrorCallback<MobileVerifyResult?>
    ) {
        // All four values are non-null Strings and go out unmodified in one JSON body.
        val params = ParamsBuilder
            .newParams()
            .addParams(
                mapOf(
                    "certificateId" to certificateId,
                    "mobile" to mobile,
                    "certificateName" to certificateName,
                    "sceneCode" to sceneCode
                )
            )

        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .realNameSendCode(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 实名认证---验证短信
     */
    fun realNameVerify(
        certificateId: String,
        mobile: String,
        certificateName: String,
        sceneCode: String,
        verifyCode: String,
        callback: ToastErrorCallback<MobileVerifyResult?>
    ) {
        // The body repeats realNameSendCode's four fields and adds verifyCode.
        val params = ParamsBuilder
            .newParams()
            .addParams(
                mapOf(
                    "certificateId" to certificateId,
                    "mobile" to mobile,
                    "certificateName" to certificateName,
                    "sceneCode" to sceneCode,
                    "verifyCode" to verifyCode
                )
            )

        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .realNameVerify(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 保存临时身份信息
     */
    fun saveTempCertifyInfo(trueName: String?, extra: String?): MutableLiveData<TempCertInfoModel?> {
        val params = ParamsBuilder
            .newParams()
            .addParams(
                mapOf(
                    "trueName" to trueName,
                    "" to extra
                )
            )

        // The LiveData is returned at once, and TempCertifyInfoSaveCallback fills it when the save
        // answers.
        val data = MutableLiveData<TempCertInfoModel?>()
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .saveTempCertifyInfo(JsonParamsBody.fromParams(params)),
            TempCertifyInfoSaveCallback(data)
        )
        return data
    }

    /**
     * 发送短信
     */
    fun sendSms(type: Int, callback: ToastErrorCallback<SmsResult?>) {
        // type is passed straight to RealNameAuthApi.sendSms as an argument, with no parameter
        // map.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .sendSms(type),
            callback
        )
    }

    /**
     * 设置提现密码
     */
    fun setTransPassword(
        password: String,
        type: Int,
        bankCardVerifyNo: String? = "",
        callback: ToastErrorCallback<String?>
    ) {
        // bankCardVerifyNo defaults to "" but may be null, and it is sent as given alongside
        // password.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java)
                .setTransPassword(
                    pairsToParams(
                        "password" to password,
                        "" to type,
                        "bankCardVerifyNo" to bankCardVerifyNo
                    )
                ),
            callback
        )
    }

    /**
     * 校验提现密码
     */
    fun verifyWithdrawPassword(password: String, callback: ToastErrorCallback<VerifyPwdResModel?>) {
        // password is handed to RealNameAuthApi as given, with no map and no Md5Util step in this
        // method.
        doRequest(
            getDewuJavaApi(RealNameAuthApi::class.java).verifyWithdrawPassword(password),
            callback
        )
    }

    /**
     * Feeds the LiveData from getTempCertifyInfo. A business error runs the base handling and then
     * posts null. Success stores the model as is, null included, so null alone does not mark an
     * error.
     */
    private class TempCertifyInfoQueryCallback(val data: MutableLiveData<TempCertInfoModel?>) : ToastErrorCallback<TempCertInfoModel>() {
        override fun onBzError(error: SimpleErrorMsg<TempCertInfoModel>?) {
            super.onBzError(error)
            // data.value uses LiveData.setValue, which must run on the main thread, so these
            // callbacks rely on being invoked there.
            data.value = null
        }

        override fun onSuccess(model: TempCertInfoModel?) {
            data.value = model
        }
    }

    /**
     * Feeds the LiveData from saveTempCertifyInfo. Unlike the query callback, it also toasts the
     * error message and ignores a null success model.
     */
    private class TempCertifyInfoSaveCallback(val data: MutableLiveData<TempCertInfoModel?>) : ToastErrorCallback<TempCertInfoModel>() {
        override fun onBzError(error: SimpleErrorMsg<TempCertInfoModel>?) {
            super.onBzError(error)
            // This toast follows super.onBzError, and a null error passes null to
            // ToastUtils.showToast.
            ToastUtils.showToast(error?.msg)
            data.value = null
        }

        override fun onSuccess(model: TempCertInfoModel?) {
            // A null model on success leaves the LiveData untouched, so observers receive nothing
            // for that answer, whereas TempCertifyInfoQueryCallback would post null.
            if (model != null) {
                data.value = model
            }
        }
    }
}
