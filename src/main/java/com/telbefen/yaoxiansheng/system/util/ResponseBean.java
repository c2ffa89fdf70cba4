/*
 * Holds one server reply as status, message, payload and extra object, all filled by setters.
 * isSuccess checks the status against STATUS_SUCCESS. toString prints status, info and data but
 * not extra.
 */
package com.telbefen.yaoxiansheng.system.util;

/**
 *
 * @des	服务器数据回包的对象类
 *
 */
public class ResponseBean
{
	/** 返回值状态 */
	private int status;
	/** 返回值信息 */
	private String info;
	/** 返回的具体数据 */
	private Object data;
	/** 额外数据 */
	private Object extra;
	private final int code=60039;
	public Object getExtra(){
	    return extra;
	}

	/** 服务器返回成功状态 */
	public static final int STATUS_SUCCESS = 10000;
	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setExtra(Object extra){
	    this.extra=extra;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

	public int getStatus()
	{
		return status;
	}

	public void setData(Object data){
		this.data = data;
	}

	public String getInfo()
	{
		return info;
	}

	public Object getData(){
		return data;
	}

	/**
	 * 是否成功
	 */
	public boolean isSuccess(){
		// A new bean has status 0, so it reports failure until setStatus(10000) is called.
		return STATUS_SUCCESS == status;
	}

	@Override
	public String toString() {
		return "ResponseBean [status=" + status + ", info=" + info
				+ ", data=" + data + ", STATUS_SUCCESS=" + STATUS_SUCCESS + "]";
	}
	
	
}
