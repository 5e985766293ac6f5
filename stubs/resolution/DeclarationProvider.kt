// Stand-in for a reflection library's synthetic declaration provider interface (NoOpDeclarationProvider);
// no app job uses it.
package resolution

import descriptors.OwnerDescriptor
import members.HistoryViewModel
import names.MemberName
import resolve.ResolverContext
import results.ResultList
import java.util.ArrayList

/**
 * Declares hooks that fill caller-given lists with members, return name lists or map a property,
 * each taking an owner and context.
 */
interface DeclarationProvider {
    fun collectFunctionsByName(thisDescriptor: OwnerDescriptor, name: MemberName, result: ArrayList<HistoryViewModel>, context: ResolverContext)
    fun collectFunctions(thisDescriptor: OwnerDescriptor, result: ArrayList<HistoryViewModel>, context: ResolverContext)
    fun collectStaticFunctions(thisDescriptor: OwnerDescriptor, name: MemberName, result: ArrayList<HistoryViewModel>, context: ResolverContext)
    fun collectPropertiesByName(thisDescriptor: OwnerDescriptor, name: MemberName, result: ResultList, context: ResolverContext)
    fun getFunctionNames(thisDescriptor: OwnerDescriptor, context: ResolverContext): ArrayList<MemberName>
    fun getPropertyNames(thisDescriptor: OwnerDescriptor, context: ResolverContext): ArrayList<MemberName>
    fun getNestedClassNames(thisDescriptor: OwnerDescriptor, context: ResolverContext): ArrayList<MemberName>
    fun postProcessProperty(thisDescriptor: OwnerDescriptor, propertyDescriptor: HistoryViewModel, context: ResolverContext): HistoryViewModel
}
