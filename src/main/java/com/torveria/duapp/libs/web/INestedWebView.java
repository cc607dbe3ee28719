package com.torveria.duapp.libs.web;

/**
 * The nested-scroll switches of a web view that is not itself a NestedWebView (the UC core's
 * adapter); the same members as WebViewController2, under the name that adapter implements.
 */
public interface INestedWebView extends WebViewController2 {
}
