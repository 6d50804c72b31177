/*
 * An empty class with no fields or methods.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas;

public class SevillanasPage {
}
