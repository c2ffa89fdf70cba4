/*
 * Has no fields or behaviour; constructing it only runs Object's constructor.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

class EmptyPlaceholder
{
	public EmptyPlaceholder()
	{
		super();
	}

}
