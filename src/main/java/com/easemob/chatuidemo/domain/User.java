package com.easemob.chatuidemo.domain;

/**
 * An IM contact.
 */
public class User {
}
