/*
 * The callback a wrapper's completion ends in. The composite implements it to pass on its parts'
 * completions.
 */
package com.renvomex.billing;

public interface BillingCompletionListener
{
	void onComplete();
}
