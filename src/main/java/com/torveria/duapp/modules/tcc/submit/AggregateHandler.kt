package com.torveria.duapp.modules.tcc.submit

import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel

/**
 * What SubmitDispatcher hands a saved aggregate application to: each apply type goes on in its
 * own way (result page, SMS code dialog, ...) with the server's [saveModel] for [model].
 */
interface AggregateHandler {
    fun onAggregateSave(saveModel: AggregateSaveModel?, model: AggregateModel?)
}
