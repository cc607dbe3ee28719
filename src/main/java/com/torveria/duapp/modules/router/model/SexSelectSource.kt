/*
 * Two values telling which page a sex selection came from.
 */
package com.torveria.duapp.modules.router.model

enum class SexSelectSource {
    SEX_SELECT_HOME_PAGE, //首页
    SEX_SELECT_LANDING_PAGE //专题落地页
}
