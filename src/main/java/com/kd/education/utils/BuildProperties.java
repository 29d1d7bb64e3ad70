/*
 * Lazily reads the system build.prop from the device root directory into a shared Properties
 * object and exposes read-only lookups over it. Every lookup method reads the static properties
 * field that getInstance fills.
 */
package com.kd.education.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;

public class BuildProperties {
	
	private static Properties properties;
    private static BuildProperties buildProperties;
 
    public static BuildProperties getInstance() throws Exception {
        
    	// The instance is stored before the file is opened. If opening or loading throws, the
    	// first caller gets the exception, and later calls return the same instance without
    	// retrying the read.
    	if(buildProperties == null) {
    		buildProperties= new BuildProperties();
            properties=new Properties();
           
            FileInputStream fileInputStream=new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            properties.load(fileInputStream);
    	}
    	
        return buildProperties;
    }
 
    public boolean containsKey(final String key) {
        
        return properties.containsKey(key);
    }
 
    public boolean containsValue(final String value) {
        
        return properties.containsValue(value);
    }
 
    public String getProperty(final String name) {
        
        return properties.getProperty(name);
    }
 
    public String getProperty(final String name, final String defaultValue) {
        
        return properties.getProperty(name, defaultValue);
    }
 
    public boolean isEmpty() {
        
        return properties.isEmpty();
    }
 
    public Enumeration<Object> keys() {
        
        return properties.keys();
    }
 
}
