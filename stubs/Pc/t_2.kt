// Stand-in for Firebase's component container (shrunk name Pc.t_2): what a component's factory gets
// its dependencies from.
package Pc

interface t_2
