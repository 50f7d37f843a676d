package com.dk.mp.apps.ky.entity;

/**
 * 科研公文基类（发文、收文）
 */
public class WenDoc extends Doc {
}
