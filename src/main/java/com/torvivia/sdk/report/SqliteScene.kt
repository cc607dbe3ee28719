package com.torvivia.sdk.report

/**
 * Where a customer-service database error happened, as SqliteExpReportHelper reports it ("exp_scene").
 */
class SqliteScene(val code: String)
