package com.torveria.duapp.common.helper.net.facade;

//Toast错误提示，同[Application]
@SuppressWarnings({"JavadocReference"})
public interface ToastCapable {
}
