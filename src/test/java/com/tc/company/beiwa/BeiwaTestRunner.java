package com.tc.company.beiwa;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against stubs/server: the server starts once per JVM (outside the
 * sandbox, so every test sees the same one) and the app's hosts point at it.
 */
public class BeiwaTestRunner extends RobolectricTestRunner {

    public BeiwaTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            String base = ShopServer.start(0).base();
            System.setProperty("beiwa.host", base);
            System.setProperty("beiwa.wxhost", base);
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("shopserver")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
