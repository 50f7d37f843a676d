/*
 * Wraps a single Android Button reference behind a getter and setter.
 */
package com.dk.mp.apps.ky.entity;

import android.widget.Button;

import java.io.Serializable;

public class RadioButtonEntity implements Serializable  {
    private static final long serialVersionUID = 1L;

    //RadioButton
    private Button rb;

    public Button getRb() {
        return rb;
    }

    public void setRb(Button rb) {
        this.rb = rb;
    }
}
