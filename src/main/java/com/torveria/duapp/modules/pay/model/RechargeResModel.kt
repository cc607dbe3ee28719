package com.torveria.duapp.modules.pay.model

/**
 * The answer to a create-recharge-order request.
 */
class RechargeResModel
