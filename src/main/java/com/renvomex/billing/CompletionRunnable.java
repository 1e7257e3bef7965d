/*
 * Calls the target wrapper's listener when run, so a completion can be handed off and run later.
 */
package com.renvomex.billing;

class CompletionRunnable implements Runnable
{
	final BaseBillingWrapper target;
	
	CompletionRunnable(BaseBillingWrapper target)
	{
		this.target = target;
	}

	@Override
	public void run() 
	{
		// listener is read at run time, not when this object is built.
		target.listener.onComplete();
	}
};
