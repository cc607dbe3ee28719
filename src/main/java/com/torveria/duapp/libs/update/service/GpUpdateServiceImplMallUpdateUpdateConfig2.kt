package com.torveria.duapp.libs.update.service
