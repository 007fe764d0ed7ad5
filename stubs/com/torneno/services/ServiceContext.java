// Stands in for the host platform's API, which is not available here.
package com.torneno.services;

public class ServiceContext {
}
