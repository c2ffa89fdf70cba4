/*
 * Row actions that bindJoinClick picks and MealRowClickHandler switches on.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

enum MealType {

    TYPE_NOT_JOIN,
    TYPE_IS_JOIN,
    TYPE_SPELL_MEAL;

    public static MealType[] copyValues() {
        return values().clone();
    }

}
