/*
 * Empty model class that holds no state and has no behaviour.
 */
package com.dratarel.vplidl.model;

public class VplModel {
}
