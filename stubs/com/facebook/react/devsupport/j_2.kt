// Stand-in for a shrunk React Native dev-support interface (j_2) that pool.PoolUtils implements; no member of it is called.
package com.facebook.react.devsupport

interface j_2
