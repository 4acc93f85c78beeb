// Stand-in for Firebase's component container: what a component's factory gets
// its dependencies from.
package Pc

interface ComponentContainer
