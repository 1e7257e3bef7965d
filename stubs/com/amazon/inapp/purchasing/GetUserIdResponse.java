// Stand-in for the Amazon in-app purchasing answer to a user-id request: its status and the user id.
package com.amazon.inapp.purchasing;

public class GetUserIdResponse
{
	/**
	 * Only SUCCESSFUL exists here; the Amazon SDK also has FAILED.
	 */
	public enum GetUserIdRequestStatus { SUCCESSFUL }
	
	private final GetUserIdRequestStatus status;
	private final String userId;
	
	GetUserIdResponse(GetUserIdRequestStatus status, String userId)
	{
		this.status = status;
		this.userId = userId;
	}
	
	public GetUserIdRequestStatus getUserIdRequestStatus()
	{
		return status;
	}
	
	public String getUserId()
	{
		return userId;
	}
}
