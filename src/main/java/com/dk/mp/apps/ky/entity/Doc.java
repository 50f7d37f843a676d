package com.dk.mp.apps.ky.entity;

/**
 * 科研文档基类
 */
public class Doc {
}
