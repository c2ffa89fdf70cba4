/*
 * Three kinds of action a meal row click can run. copyValues returns a fresh array of them.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

enum MealItemType {
    TYPE_MINE_INVITE, TYPE_IS_JOIN, TYPE_SPELL_MEAL;

    public static MealItemType[] copyValues() {
        return values().clone();
    }
}
