package com.torveria.duapp.common.view
