/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.almevex.coinconverter.database.entity;

public class CoinWithDetails {
}
