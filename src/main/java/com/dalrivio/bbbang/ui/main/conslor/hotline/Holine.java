/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline;

public class Holine {}
