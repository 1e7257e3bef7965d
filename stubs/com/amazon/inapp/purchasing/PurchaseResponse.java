// Stand-in for the Amazon in-app purchasing answer to a purchase request: its request id and status.
package com.amazon.inapp.purchasing;

public class PurchaseResponse
{
	/**
	 * The Amazon SDK also has INVALID_SKU and ALREADY_ENTITLED.
	 */
	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED }
	
	private final String requestId;
	private final PurchaseRequestStatus status;
	
	PurchaseResponse(String requestId, PurchaseRequestStatus status)
	{
		this.requestId = requestId;
		this.status = status;
	}
	
	public String getRequestId()
	{
		return requestId;
	}
	
	public PurchaseRequestStatus getPurchaseRequestStatus()
	{
		return status;
	}
}
