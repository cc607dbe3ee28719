package com.torveria.duapp.libs.common_search.vm

/** An event of the result page's view model event flow (eventFlow replays the latest one). */
interface SearchFlowEvent

/** A state of the search words that the view model's wordState holds (null until one is set). */
interface SearchDataState
