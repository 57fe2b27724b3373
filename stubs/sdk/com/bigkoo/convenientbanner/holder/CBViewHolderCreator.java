// Stand-in for the ConvenientBanner library's holder factory: one new holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    public T createHolder();
}
