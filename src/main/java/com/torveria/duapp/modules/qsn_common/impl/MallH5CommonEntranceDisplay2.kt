package com.torveria.duapp.modules.qsn_common.impl
