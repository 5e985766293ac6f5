/*
 * Implements DeclarationProvider as an empty source. Each collect method leaves the result list it
 * is given unchanged, and each name query returns a new empty list. postProcessProperty hands back
 * its input as it is, so this provider can fill any place where a provider is required but should
 * add nothing.
 */
package resolution

import descriptors.OwnerDescriptor
import members.HistoryViewModel
import names.MemberName
import resolve.ResolverContext
import results.ResultList
import java.util.ArrayList

class NoOpDeclarationProvider : DeclarationProvider {
    override fun collectFunctionsByName(thisDescriptor: OwnerDescriptor, name: MemberName, result: ArrayList<HistoryViewModel>, context: ResolverContext) {}
    override fun collectFunctions(thisDescriptor: OwnerDescriptor, result: ArrayList<HistoryViewModel>, context: ResolverContext) {}
    override fun collectStaticFunctions(thisDescriptor: OwnerDescriptor, name: MemberName, result: ArrayList<HistoryViewModel>, context: ResolverContext) {}
    override fun collectPropertiesByName(thisDescriptor: OwnerDescriptor, name: MemberName, result: ResultList, context: ResolverContext) {}
    /**
     * A fresh list is made on every call, so a caller that adds to it does not change what later
     * calls return.
     */
    override fun getFunctionNames(thisDescriptor: OwnerDescriptor, context: ResolverContext): ArrayList<MemberName> = ArrayList()
    override fun getPropertyNames(thisDescriptor: OwnerDescriptor, context: ResolverContext): ArrayList<MemberName> = ArrayList()
    override fun getNestedClassNames(thisDescriptor: OwnerDescriptor, context: ResolverContext): ArrayList<MemberName> = ArrayList()
    /**
     * Returns the same descriptor object it received.
     */
    override fun postProcessProperty(thisDescriptor: OwnerDescriptor, propertyDescriptor: HistoryViewModel, context: ResolverContext): HistoryViewModel = propertyDescriptor
}
