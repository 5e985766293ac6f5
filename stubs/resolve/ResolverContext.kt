// Stand-in for a reflection library type named by NoOpDeclarationProvider; no app job uses it.
package resolve

class ResolverContext
