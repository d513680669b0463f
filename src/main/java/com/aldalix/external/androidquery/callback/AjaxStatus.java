package com.aldalix.external.androidquery.callback;

/**
 * Status of an ajax call, handed to BackHandledFragment.OnMessageResponse with its reply.
 */
public class AjaxStatus {
}
